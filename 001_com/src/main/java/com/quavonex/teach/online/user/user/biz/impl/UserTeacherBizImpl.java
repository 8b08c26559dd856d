/*
 * Manages teacher records, each stored as a generic user row, a login account and a teacher-info
 * row that all share one user id, with every public method run in one transaction that rolls back
 * on any exception. Single adds create the user first and use its generated id for the account
 * (phone as login, configured default password) and the teacher row. Updates and deletes reach all
 * three stores with the teacher id. Bulk import saves an uploaded Excel sheet in a per-upload temp
 * directory, parses and verifies it, and when valid writes users, accounts and teachers in three
 * batch calls linked by job number.
 */
package com.quavonex.teach.online.user.user.biz.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.quavonex.teach.online.common.core.constants.FileCons;
import com.quavonex.teach.online.common.core.exceptions.BizException;
import com.quavonex.teach.online.common.core.utils.ParamChecker;
import com.quavonex.teach.online.common.core.utils.string.StringUtil;
import com.quavonex.teach.online.user.user.biz.UserAccountBiz;
import com.quavonex.teach.online.user.user.biz.UserBiz;
import com.quavonex.teach.online.user.user.biz.UserTeacherBiz;
import com.quavonex.teach.online.user.user.dao.FinalModelMapper;
import com.quavonex.teach.online.user.user.dao.UserTeacherInfoMapper;
import com.quavonex.teach.online.user.user.entity.User;
import com.quavonex.teach.online.user.user.entity.UserAccount;
import com.quavonex.teach.online.user.user.entity.UserTeacherInfo;
import com.quavonex.teach.online.user.user.enums.ModelTypeEnum;
import com.quavonex.teach.online.user.user.enums.UserTypeEnum;
import com.quavonex.teach.online.user.user.utils.common.ExcelFileUtils;
import com.quavonex.teach.online.user.user.utils.common.FormFileUtils;
import com.quavonex.teach.online.user.user.utils.excel.ExcelResult;
import com.quavonex.teach.online.user.user.utils.excel.TeacherExcelHandlerImpl;
import com.quavonex.teach.online.user.user.utils.excel.TeacherLibrary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jeecgframework.poi.excel.entity.result.ExcelImportResult;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service
public class UserTeacherBizImpl implements UserTeacherBiz {

    @Autowired
    private UserBiz userBiz;
    @Autowired
    private UserAccountBiz userAccountBiz;
    @Autowired
    private UserTeacherInfoMapper userTeacherInfoMapper;
    @Autowired
    private FinalModelMapper finalModelMapper;
    /**
     * Taken from the user.default-password property and set on every account created here, both
     * single and imported.
     */
    @Value("${user.default-password}")
    private String defaultPassword;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addTeacher(Integer partyId, String systemCode, UserTeacherInfo userTeacherInfo) throws BizException {
        // All checks run before any write, so a failing check throws BizException with nothing
        // stored.
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkStringIsEmpty(userTeacherInfo.getTeacherName(), "教师名称不能为空!");
        ParamChecker.checkStringIsEmpty(userTeacherInfo.getTeacherPhone(), "手机号不能为空!");

        User user = new User();
        user.setUserName(userTeacherInfo.getTeacherName());
        user.setUserType(UserTypeEnum.TEACHER.getTypeCode());
        // The returned id is needed by the account and teacher rows below, so the user must be
        // created first.
        Integer userId = userBiz.addUser(partyId, systemCode, user);

        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(userId);
        userAccount.setAccount(userTeacherInfo.getTeacherPhone());
        userAccount.setPassword(defaultPassword);
        userAccountBiz.addAccount(partyId, systemCode, userAccount);

        userTeacherInfo.setUserId(userId);
        userTeacherInfo.setCreateUser(partyId);
        userTeacherInfoMapper.addTeacher(userTeacherInfo);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateTeacher(Integer partyId, String systemCode, UserTeacherInfo userTeacherInfo) throws BizException {
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(userTeacherInfo.getId(), "教师ID为空!");
        ParamChecker.checkStringIsEmpty(userTeacherInfo.getTeacherName(), "教师名称不能为空!");
        ParamChecker.checkStringIsEmpty(userTeacherInfo.getTeacherPhone(), "手机号不能为空!");
        // The version goes to the teacher update together with the id. If the mapper reports no
        // row changed, the exception below rolls back the user and account updates already made.
        ParamChecker.checkNumberIsNull(userTeacherInfo.getVersion(), "版本不能为空!");

        User user = new User();
        user.setId(userTeacherInfo.getId());
        user.setUserName(userTeacherInfo.getTeacherName());
        userBiz.updateUser(partyId, systemCode, user);

        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(userTeacherInfo.getId());
        userAccount.setAccount(userTeacherInfo.getTeacherPhone());
        userAccountBiz.updateAccount(partyId, systemCode, userAccount);

        userTeacherInfo.setUserId(userTeacherInfo.getId());
        userTeacherInfo.setUpdateUser(partyId);
        int result = userTeacherInfoMapper.updTeacherByIdVer(userTeacherInfo);
        if (result < 1) {
            throw new BizException(BizException.DB_UPDATE_RESULT_0);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteTeacher(UserTeacherInfo userTeacherInfo) throws BizException {
        // Deletes the user, the account and the teacher row by the same id inside one transaction,
        // so a failure in any step undoes the others.
        ParamChecker.checkNumberIsNull(userTeacherInfo.getId(), "教师ID不能为空!");
        User user = new User();
        user.setId(userTeacherInfo.getId());
        userBiz.deleteUser(user);
        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(userTeacherInfo.getId());
        userAccountBiz.deleteAccount(userAccount);
        userTeacherInfoMapper.delSetTeacher(userTeacherInfo.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public UserTeacherInfo getTeacher(Integer id) throws BizException {
        ParamChecker.checkNumberIsNull(id, "教师ID不能为空!");
        UserTeacherInfo userTeacherInfo = userTeacherInfoMapper.getTeacher(id);
        if (userTeacherInfo == null) {
            throw new BizException(BizException.DB_INSERT_RESULT_0);
        }
        // Replaces the row id with the user id, so callers get the id that update and delete
        // expect. A missing row has already thrown BizException above.
        userTeacherInfo.setId(userTeacherInfo.getUserId());
        return userTeacherInfo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Object getTeachers(Integer currentPage, Integer numPerPage) throws BizException {

        ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
        // PageHelper pages only the next query run on this thread, so the mapper call must follow
        // directly. For example, page 2 with 10 per page yields rows 11 to 20, and PageInfo adds
        // the totals.
        PageHelper.startPage(currentPage, numPerPage);

        List<UserTeacherInfo> list = userTeacherInfoMapper.getTeachers();
        PageInfo<UserTeacherInfo> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<UserTeacherInfo> getTeachers(List<Integer> ids) throws BizException {
        ParamChecker.checkListIsEmpty(ids, "ids参数缺失!");
        // An empty or null list is rejected before the query runs.
        return userTeacherInfoMapper.getTeachersByIds(ids);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map<String, Integer> getIdsByJobNos(List<String> jobNos) throws BizException {
        ParamChecker.checkListIsEmpty(jobNos, "jobNos参数缺失!");
        List<UserTeacherInfo> list = userTeacherInfoMapper.getIdsByJobNos(jobNos);

        // Collectors.toMap throws IllegalStateException if two rows share a job number and fails
        // on a null user id. Job numbers with no row are simply absent from the map.
        Map<String, Integer> map = list.stream().collect(
                Collectors.toMap(UserTeacherInfo::getTeacherJobNo, UserTeacherInfo::getUserId));
        return map;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String downModel(Integer partyId, String systemCode) throws BizException {
        // Looks up the stored template URL by the enum constant name TEACHER_EXCEL.
        return finalModelMapper.getModelUrl(ModelTypeEnum.TEACHER_EXCEL.name());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ExcelResult importTeachers(Integer partyId, String systemCode, MultipartHttpServletRequest request) throws BizException {

        // Checks the upload against the Excel file types before any parameter is read.
        FormFileUtils.verifyQuality(request, FileCons.getGather(FileCons.EXCEL));
        String name = FormFileUtils.getMultipartParameter(request, "name");
        String suffix = FormFileUtils.getMultipartFileSuffix(request, "file");
        // Checks the name before anything is written to disk. The temp directory is the base path
        // plus name plus partyId, so name "t" and partyId 7 give base + "t7".
        checkExcelTempDir(name, partyId);
        InputStream inStream = FormFileUtils.getMultipartFileInputStream(request, "file");

        try {
            // Writes the uploaded stream into the temp directory and returns the saved file's path
            // for parsing.
            String excelPath = FormFileUtils.localSaveFile(inStream, FormFileUtils.BASE_EXCEL_PATH.concat(name.concat(partyId.toString())), name, suffix);
            // Parses the sheet into TeacherLibrary rows, skipping the title and head rows and
            // applying the teacher handler.
            ExcelImportResult<TeacherLibrary> result = ExcelFileUtils.resolveExcelData(excelPath, TeacherLibrary.titleRows, TeacherLibrary.headRows, new TeacherExcelHandlerImpl(), TeacherLibrary.class);
            ExcelResult excelResult = ExcelFileUtils.verifyExcelData(result, name, suffix, excelPath);
            // Rows are saved only when verification reports the sheet valid. Otherwise the fail
            // result is returned and nothing is stored.
            if (excelResult.getIsValid()) {
                saveExcelTeacherData(result.getList(), partyId, systemCode, name);
                return excelResult.succResult();
            }
            return excelResult.failResult();
        } catch (BizException e) {
            // A BizException is rethrown with the PARAM_DELETION code and its message kept. Other
            // exceptions pass through unchanged.
            throw new BizException(BizException.PARAM_DELETION.getCode(), e.getMessage());
        } finally {
            // Runs on success, on a failed result and on exceptions, so the temp directory never
            // outlives the call once saving has started.
            FormFileUtils.removeLocalFile(new File(FormFileUtils.BASE_EXCEL_PATH.concat(name.concat(partyId.toString()))));
        }
    }

    /**
     * 校验Excel临时目录位于 temp/local/excels/ 之下
     */
    private void checkExcelTempDir(String name, Integer partyId) throws BizException {
        // Canonical paths resolve ".." and links, and the target's parent must equal the base
        // exactly. A name such as "../x" or one holding a separator therefore resolves elsewhere
        // and is rejected, and an IOException is rejected the same way.
        try {
            File base = new File(FormFileUtils.BASE_EXCEL_PATH).getCanonicalFile();
            File target = new File(FormFileUtils.BASE_EXCEL_PATH.concat(name.concat(partyId.toString()))).getCanonicalFile();
            if (!base.equals(target.getParentFile())) {
                throw new BizException(BizException.PARAM_DELETION.getCode(), "文件名称不合法!");
            }
        } catch (IOException e) {
            throw new BizException(BizException.PARAM_DELETION.getCode(), "文件名称不合法!");
        }
    }

    /**
     * 保存Excel中教师的数据
     */
    private void saveExcelTeacherData(List<TeacherLibrary> list, Integer partyId, String systemCode, String name) throws BizException {
        // Three parallel lists, one entry per sheet row, in row order.
        List<User> users = new ArrayList<>();
        List<UserAccount> accounts = new ArrayList<>();
        List<UserTeacherInfo> teachers = new ArrayList<>();

        // Name, number and phone are checked as not null before; a blank age or title stays empty.
        for (TeacherLibrary library : list) {
            User user = new User();
            user.setUserName(library.getName().toString());
            // The job number is also stored as uniqueFlag on the user and the account. It is the
            // key that later matches each generated user id back to its account and teacher row.
            user.setUniqueFlag(library.getNumber().toString());
            users.add(user);

            UserAccount userAccount = new UserAccount();
            userAccount.setAccount(library.getPhone().toString());
            userAccount.setPassword(defaultPassword);
            userAccount.setUniqueFlag(library.getNumber().toString());
            accounts.add(userAccount);

            UserTeacherInfo teacher = new UserTeacherInfo();
            teacher.setCreateUser(partyId);
            teacher.setTeacherJobNo(library.getNumber().toString());
            teacher.setTeacherName(library.getName().toString());
            teacher.setTeacherAvatar(getAvatarOfExcel(library, partyId, name));
            // A non-numeric age makes Integer.valueOf throw NumberFormatException, which aborts
            // the import before any write.
            teacher.setTeacherAge(library.getAge() == null ? null : Integer.valueOf(library.getAge().toString()));
            teacher.setTeacherJobTitle(library.getTitle() == null ? null : library.getTitle().toString());
            teacher.setTeacherPhone(library.getPhone().toString());
            teachers.add(teacher);
        }


        // The linking below reads each User's id after this call, so it relies on addUsers setting
        // ids on these same objects.
        userBiz.addUsers(partyId, systemCode, users, UserTypeEnum.TEACHER.getTypeCode());

        /** users set 到 account */
        Map<String, UserAccount> accountsInfoMap = accounts.stream().collect(Collectors.toMap(a -> a.getUniqueFlag().toString(), a -> a));
        // Each user finds its account through the shared job number and copies its new id into it.
        users.forEach(a -> accountsInfoMap.get(a.getUniqueFlag().toString()).setUserId(a.getId()));
        userAccountBiz.addAccounts(partyId, systemCode, accounts);

        /** users set 到 teacher */
        Map<String, UserTeacherInfo> teacherInfoMap = teachers.stream().collect(Collectors.toMap(UserTeacherInfo::getTeacherJobNo, a -> a));
        users.forEach(a -> teacherInfoMap.get(a.getUniqueFlag().toString()).setUserId(a.getId()));
        userTeacherInfoMapper.addTeachers(teachers);

    }

    /**
     * 获取Excel 后的headPic
     */
    private String getAvatarOfExcel(TeacherLibrary library, Integer partyId, String name) throws BizException {
        // Resolves the row's picture cell through getExcelImageFile under this partyId and upload
        // name, and uses the result as the avatar value.
        String titlePic = FormFileUtils.getExcelImageFile(library.getPic(), partyId, name);
        return titlePic;
    }

    /**
     * Html替换
     * 1. & 到 &amp;
     * 2. < 到 &lt;
     * 3. > 到 &gt;
     * 4. " 到 &quot;
     * 5. ' 到 &#39;
     *
     * @Param str 要替换的str String
     * @Return 替换的结果str String
     */
    private String htmlReplace(String str) throws BizException {
        // "&" is replaced first so the entities added later are not escaped again, for example "<"
        // becomes "&lt;" rather than "&amp;lt;". Null or empty input is returned unchanged.
        if (!StringUtil.isEmpty(str)) {
            return str.replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                    .replace("\"", "&quot;")
                    .replace("'", "&#39;");
        }
        return str;
    }

}
