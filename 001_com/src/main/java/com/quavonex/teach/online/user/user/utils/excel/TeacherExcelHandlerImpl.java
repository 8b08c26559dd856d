/*
 * Prepares lookup data for a batch of imported teacher rows and then validates each row.
 * siegeHandler gathers the distinct non-empty numbers and roles and starts two lookups through
 * TeacherExcel2DB. It waits for both and stores the results in numberMaps and roleMaps. Only then
 * does it call unitHandler on every row with this handler, so the maps are filled before any row
 * reads them.
 */
package com.quavonex.teach.online.user.user.utils.excel;

import com.quavonex.teach.online.common.core.utils.string.StringUtil;
import com.quavonex.teach.online.user.user.utils.async.TeacherExcel2DB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import lombok.SneakyThrows;
import org.jeecgframework.poi.handler.inter.IExcelHandler;

public class TeacherExcelHandlerImpl implements IExcelHandler<List<TeacherLibrary>> {

    /**
     * 用户编号对应表
     */
    public Map<String,Integer> numberMaps=new HashMap<>();
    /**
     * 用户角色对应表
     */
    public Map<String,Integer> roleMaps=new HashMap<>();
    /**
     * 已出现的用户编号
     */
    public Set<String> numberSets=new HashSet<>();

    @SneakyThrows
    @Override
    public void siegeHandler(List<TeacherLibrary> t) {
        // The sets drop duplicates so each number and role is looked up once; null or empty values
        // are left out.
        Set<String> numbers=new HashSet<>();
        Set<String> roles=new HashSet<>();
        for (TeacherLibrary teacherLibrary:t){
            if(teacherLibrary.getNumber()!=null){
                if(!StringUtil.isEmpty(String.valueOf(teacherLibrary.getNumber()))){
                    numbers.add(teacherLibrary.getNumber().toString());
                }
            }
            if(teacherLibrary.getRole()!=null){
                if(!StringUtil.isEmpty(String.valueOf(teacherLibrary.getRole()))){
                    roles.add(String.valueOf(teacherLibrary.getRole()));
                }
            }
        }
        Future<Map<String,Integer>> numberMapFuture=TeacherExcel2DB.getTeacherExcel2DB().getUserIdsByJobNos(new ArrayList<>(numbers));
        Future<Map<String,Integer>> rolesMapFuture=TeacherExcel2DB.getTeacherExcel2DB().getRoleIdByNames(new ArrayList<>(roles));
        // Polls every 10 ms until both futures are done. A lookup that failed throws from get(),
        // and @SneakyThrows lets that checked exception escape without a throws clause.
        while (true){
        if(numberMapFuture.isDone()&&rolesMapFuture.isDone()){
            this.numberMaps=numberMapFuture.get();
            this.roleMaps=rolesMapFuture.get();
            break;
        }
            Thread.sleep(10);
        }

        // Rows are handled in list order with this shared handler; siegeHandler never resets
        // numberSets.
        for (TeacherLibrary teacherLibrary:t){
            teacherLibrary.unitHandler(this);
        }

    }
}
