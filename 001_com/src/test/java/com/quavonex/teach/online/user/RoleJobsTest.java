/*
 * Tests roles against users and auth components. A role lists its users and the components
 * selected for it, and a user's menu after login is built from their roles. Teachers act as the
 * users, and each logs in with "1" plus their job number as the account. Components form menus
 * with functions nested under them, and each records its ancestor ids as chains.
 */
package com.quavonex.teach.online.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavonex.teach.online.common.core.exceptions.BizException;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class RoleJobsTest extends ApiTestBase {

    /** Adds a teacher and answers its user id. */
    private int addTeacher(String jobNo, String name) {
        // The phone number is "1" + jobNo, which later serves as the teacher's login account.
        post("/userTeacher/addTeacher", Map.of("teacherName", name, "teacherJobNo", jobNo, "teacherPhone", "1" + jobNo));
        return find("/userTeacher/getTeachers", "teacherJobNo", jobNo).get("userId").asInt();
    }

    private void addComp(String name, int typeNo, int parent) {
        // typeNo 1 makes a menu and any other value a func; the level is 1 without a parent and 2
        // under one.
        Map<String, Object> comp = new HashMap<>(Map.of("evnType", "manage-pc", "compType", typeNo == 1 ? "menu" : "func",
                "compTypeNo", typeNo, "compLevel", parent == 0 ? 1 : 2, "compName", name, "compParent", parent));
        post("/authComp/addComp", comp);
    }

    private static JsonNode named(JsonNode comps, String name) {
        // Searches only the given level of the tree and answers the first match, or null.
        for (JsonNode comp : comps) {
            if (name.equals(comp.get("compName").asText())) {
                return comp;
            }
        }
        return null;
    }

    @Test
    void roleAuthsAndMenuOfTheRolesUser() {
        int teacher = addTeacher("R" + RUN, "王五");
        // userIdJoins takes comma-joined user ids, and the role listing answers the users' names
        // joined the same way.
        post("/role/addRole", Map.of("roleName", "教务" + RUN, "userIdJoins", String.valueOf(teacher)));
        JsonNode role = find("/role/getRoles", "roleName", "教务" + RUN);
        assertEquals("王五", role.get("userNameJoins").asText());

        addComp("菜单" + RUN, 1, 0);
        JsonNode menu = named(get("/roleAuth/getRoleAuths?roleId=" + role.get("id")), "菜单" + RUN);
        // A new component is listed for the role but starts unselected.
        assertEquals(false, menu.get("isSelected").asBoolean());
        addComp("按钮" + RUN, 2, menu.get("id").asInt());
        // A parent id that matches no component makes the insert fail.
        assertEquals(BizException.DB_INSERT_RESULT_0.getCode(), postError("/authComp/addComp", Map.of("evnType", "manage-pc",
                "compType", "func", "compTypeNo", 2, "compLevel", 2, "compName", "孤儿" + RUN, "compParent", Integer.MAX_VALUE)));
        menu = named(get("/roleAuth/getRoleAuths?roleId=" + role.get("id")), "菜单" + RUN);
        JsonNode button = named(menu.get("subComps"), "按钮" + RUN);
        JsonNode stored = get("/authComp/getComp?id=" + button.get("id"));
        // Components chain like chapters: the child's chainParents is the menu's chainWhole, and
        // its chainWhole appends its own id.
        assertEquals(menu.get("chainWhole").asText(), stored.get("chainParents").asText());
        assertEquals(menu.get("chainWhole").asText() + "," + button.get("id").asInt(), stored.get("chainWhole").asText());

        // setRoleAuths takes the selected component ids joined by commas.
        post("/roleAuth/setRoleAuths", Map.of("roleId", role.get("id"), "compIdJoins", menu.get("id") + "," + button.get("id")));
        menu = named(get("/roleAuth/getRoleAuths?roleId=" + role.get("id")), "菜单" + RUN);
        assertTrue(menu.get("isSelected").asBoolean() && menu.get("subComps").get(0).get("isSelected").asBoolean());

        // Logging in as the teacher means the menu comes from that user's roles: the one menu with
        // its button nested.
        JsonNode menus = data(HttpMethod.GET, "/userAccount/getMeunComps", login("1R" + RUN, "123456"), null);
        assertEquals(1, menus.size());
        assertEquals("菜单" + RUN, menus.get(0).get("compName").asText());
        assertEquals("按钮" + RUN, menus.get(0).get("subComps").get(0).get("compName").asText());

        JsonNode full = get("/role/getRole?id=" + role.get("id"));
        assertEquals(teacher, full.get("users").get(0).get("userId").asInt());
        assertNotNull(named(full.get("comps"), "菜单" + RUN));
    }

    @Test
    void userWithoutRolesHasNoMenu() {
        addTeacher("N" + RUN, "赵六");
        // A teacher in no role gets an empty menu.
        assertEquals(0, data(HttpMethod.GET, "/userAccount/getMeunComps", login("1N" + RUN, "123456"), null).size());
    }

    @Test
    void roleUsersCopyUpdateAndDelete() {
        int first = addTeacher("A" + RUN, "甲");
        int second = addTeacher("B" + RUN, "乙");
        post("/role/addRole", Map.of("roleName", "班主任" + RUN));
        JsonNode role = find("/role/getRoles", "roleName", "班主任" + RUN);
        String users = "/roleUser/getRoleUsers?roleId=" + role.get("id") + "&currentPage=1&numPerPage=10";

        post("/roleUser/addRoleUser", Map.of("roleId", role.get("id"), "userId", first));
        // first is already a member, yet the total is 2, so setting the users does not duplicate
        // them.
        post("/roleUser/setRoleUsers", Map.of("roleId", role.get("id"), "userIdJoins", first + "," + second));
        assertEquals(2, get(users).get("total").asInt());
        post("/roleUser/deleteRoleUser", Map.of("roleId", role.get("id"), "userId", first));
        assertEquals(second, get(users).get("list").get(0).get("userId").asInt());

        // The copy keeps the original name 班主任, which is why that name is still listed after the
        // rename.
        post("/role/copyRole", Map.of("id", role.get("id")));
        Map<String, Object> update = new HashMap<>(Map.of("id", role.get("id"), "roleName", "年级组长" + RUN, "version", role.get("version")));
        post("/role/updateRole", update);
        update.put("userIdJoins", String.valueOf(first));
        // The map still holds the old version, so this update fails and its userIdJoins is not
        // applied, as the unchanged user list shows.
        assertEquals(BizException.DB_UPDATE_RESULT_0.getCode(), postError("/role/updateRole", update));
        assertEquals(second, get(users).get("list").get(0).get("userId").asInt());
        assertEquals("班主任" + RUN, find("/role/getRoles", "roleName", "班主任" + RUN).get("roleName").asText());
        assertEquals("年级组长" + RUN, get("/role/getRole?id=" + role.get("id")).get("roleName").asText());
        post("/role/deleteRole", Map.of("id", role.get("id")));
        assertEquals(null, find("/role/getRoles", "roleName", "年级组长" + RUN));
    }
}
