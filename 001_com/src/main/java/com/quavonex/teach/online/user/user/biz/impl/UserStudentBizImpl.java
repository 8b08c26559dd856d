/*
 * Manages student users, each stored as three linked records: a main user row, a login account
 * whose account name is the phone number with a configured default password, and a student-info
 * row that holds the user ID. Single add, update and delete call UserBiz, then UserAccountBiz,
 * then the student mapper, in that order, inside one transaction, so an exception in any step
 * rolls back the earlier ones. Excel import first checks the upload name, then saves the file
 * under a temporary directory built from the "name" parameter plus partyId. It parses and
 * validates the file, bulk-inserts the valid rows, and removes that directory in a finally block.
 * Reads return a student whose ID is replaced by its user ID, or a PageHelper page.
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
import com.quavonex.teach.online.user.user.biz.UserStudentBiz;
import com.quavonex.teach.online.user.user.dao.FinalModelMapper;
import com.quavonex.teach.online.user.user.dao.UserStudentInfoMapper;
import com.quavonex.teach.online.user.user.entity.User;
import com.quavonex.teach.online.user.user.entity.UserAccount;
import com.quavonex.teach.online.user.user.entity.UserStudentInfo;
import com.quavonex.teach.online.user.user.enums.ModelTypeEnum;
import com.quavonex.teach.online.user.user.enums.UserTypeEnum;
import com.quavonex.teach.online.user.user.utils.common.ExcelFileUtils;
import com.quavonex.teach.online.user.user.utils.common.FormFileUtils;
import com.quavonex.teach.online.user.user.utils.excel.ExcelResult;
import com.quavonex.teach.online.user.user.utils.excel.StudentExcelHandlerImpl;
import com.quavonex.teach.online.user.user.utils.excel.StudentLibrary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jeecgframework.poi.excel.entity.result.ExcelImportResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service
public class UserStudentBizImpl implements UserStudentBiz {

    private static final Logger log = LoggerFactory.getLogger(UserStudentBizImpl.class);

    @Autowired
    private UserBiz userBiz;
    @Autowired
    private UserAccountBiz userAccountBiz;
    @Autowired
    private UserStudentInfoMapper userStudentInfoMapper;
    @Autowired
    private FinalModelMapper finalModelMapper;
    /**
     * Injected from the user.default-password property and given to every account created here,
     * single or batch; updates never change the password.
     */
    @Value("${user.default-password}")
    private String defaultPassword;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void addStudent(Integer partyId, String systemCode, UserStudentInfo userStudentInfo) throws BizException {
        //入参校验
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        // All checks run before any insert, so a missing name, number or phone leaves nothing
        // written.
        ParamChecker.checkStringIsEmpty(userStudentInfo.getStudentName(), "学生名称不能为空!");
        ParamChecker.checkStringIsEmpty(userStudentInfo.getStudentNumber(), "学号不能为空!");
        ParamChecker.checkStringIsEmpty(userStudentInfo.getStudentPhone(), "手机号不能为空!");
        //增加主用户信息
        User user = new User();
        user.setUserName(userStudentInfo.getStudentName());
        user.setUserType(UserTypeEnum.STUDENT.getTypeCode());
        // The user ID returned here is the key that ties the account row and the student-info row
        // to the new user.
        Integer userId = userBiz.addUser(partyId, systemCode, user);
        //增加账号信息--手机号+默认密码
        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(userId);
        userAccount.setAccount(userStudentInfo.getStudentPhone());
        //账号默认密码
        userAccount.setPassword(defaultPassword);
        userAccountBiz.addAccount(partyId, systemCode, userAccount);
        //增加学生信息
        userStudentInfo.setUserId(userId);
        userStudentInfo.setCreateUser(partyId);
        userStudentInfoMapper.addStudent(userStudentInfo);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateStudent(Integer partyId, String systemCode, UserStudentInfo userStudentInfo) throws BizException {
        //入参校验
        ParamChecker.checkNumberIsNull(partyId, "用户ID为空!");
        ParamChecker.checkNumberIsNull(userStudentInfo.getId(), "学生ID为空!");
        ParamChecker.checkStringIsEmpty(userStudentInfo.getStudentName(), "学生名称不能为空!");
        ParamChecker.checkStringIsEmpty(userStudentInfo.getStudentPhone(), "手机号不能为空!");
        // The version is required because the student-info update below is made by ID and version.
        ParamChecker.checkNumberIsNull(userStudentInfo.getVersion(), "版本不能为空!");
        //修改主用户信息
        User user = new User();
        // The incoming id is used as the user ID, not the student-info key, which matches
        // getStudent handing out the user ID as the student's id.
        user.setId(userStudentInfo.getId());
        user.setUserName(userStudentInfo.getStudentName());
        userBiz.updateUser(partyId, systemCode, user);
        //修改账号信息--手机号
        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(userStudentInfo.getId());
        userAccount.setAccount(userStudentInfo.getStudentPhone());
        userAccountBiz.updateAccount(partyId, systemCode, userAccount);
        //修改学生信息
        userStudentInfo.setUserId(userStudentInfo.getId());
        userStudentInfo.setUpdateUser(partyId);
        // Zero affected rows throws. Because rollbackFor is Exception, the user and account
        // updates made above are undone as well.
        int result = userStudentInfoMapper.updStudentByIdVer(userStudentInfo);
        if (result < 1) {
            throw new BizException(BizException.DB_UPDATE_RESULT_0);
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deleteStudent(UserStudentInfo userStudentInfo) throws BizException {
        //入参校验
        ParamChecker.checkNumberIsNull(userStudentInfo.getId(), "学生ID不能为空!");
        //删除主用户信息
        User user = new User();
        // Deletion is keyed by the user ID in all three steps, in the same order as creation.
        user.setId(userStudentInfo.getId());
        userBiz.deleteUser(user);
        //删除账号信息
        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(userStudentInfo.getId());
        userAccountBiz.deleteAccount(userAccount);
        //删除学生信息
        userStudentInfoMapper.delSetStudent(userStudentInfo.getId());
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public UserStudentInfo getStudent(Integer id) throws BizException {
        //入参校验
        ParamChecker.checkNumberIsNull(id, "学生ID不能为空!");
        UserStudentInfo userStudentInfo = userStudentInfoMapper.getStudent(id);
        // A missing row is reported as a BizException rather than a null return.
        if (userStudentInfo == null) {
            throw new BizException(BizException.DB_INSERT_RESULT_0);
        }
        //学生主键替换为用户ID
        userStudentInfo.setId(userStudentInfo.getUserId());
        return userStudentInfo;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Object getStudents(Integer currentPage, Integer numPerPage) throws BizException {
        //入参校验
        ParamChecker.checkPageParamIsAbsent(currentPage, numPerPage, "分页参数缺失!");
        // startPage applies only to the next mapper query, so it must come immediately before
        // getStudents. For example, page 2 with 10 per page yields rows 11 to 20, and PageInfo
        // adds the total and page counts.
        PageHelper.startPage(currentPage, numPerPage);
        List<UserStudentInfo> list = userStudentInfoMapper.getStudents();
        PageInfo<UserStudentInfo> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Integer> getIdsByNumbers(List<String> numbers) throws BizException {
        //入参校验
        ParamChecker.checkListIsEmpty(numbers, "numbers参数缺失!");
        List<UserStudentInfo> list = userStudentInfoMapper.getIdsByNumbers(numbers);
        // Maps student number to user ID. Numbers with no match are simply absent, and a number
        // returned twice makes toMap throw IllegalStateException.
        Map<String, Integer> map = list.stream().collect(Collectors.toMap(UserStudentInfo::getStudentNumber, UserStudentInfo::getUserId));
        return map;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public String downModel(Integer partyId, String systemCode) throws BizException {
        // The template is looked up by the enum constant's name, so renaming STUDENT_EXCEL changes
        // the key used.
        return finalModelMapper.getModelUrl(ModelTypeEnum.STUDENT_EXCEL.name());
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public ExcelResult importStudents(Integer partyId, String systemCode, MultipartHttpServletRequest request) throws BizException {
        //文件校验 excel
        FormFileUtils.verifyQuality(request, FileCons.getGather(FileCons.EXCEL));
        //校验text文本
        String name = FormFileUtils.getMultipartParameter(request, "name");
        //excel文件处理
        String suffix = FormFileUtils.getMultipartFileSuffix(request, "file");
        // The path check runs before anything is written. With name "stu" and partyId 12, the
        // directory is BASE_EXCEL_PATH + "stu12".
        this.checkExcelTempPath(FormFileUtils.BASE_EXCEL_PATH, name, partyId);
        InputStream inStream = FormFileUtils.getMultipartFileInputStream(request, "file");
        //临时存储文件，校验，删除
        try {
            // The file is saved under that per-name-and-party directory, with name as the file
            // name and the uploaded suffix.
            String excelPath = FormFileUtils.localSaveFile(inStream, FormFileUtils.BASE_EXCEL_PATH + name.concat(partyId.toString()), name, suffix);
            ExcelImportResult <StudentLibrary> result = ExcelFileUtils.resolveExcelData(excelPath, StudentLibrary.titleRows, StudentLibrary.headRows, new StudentExcelHandlerImpl(), StudentLibrary.class);
            ExcelResult excelResult = ExcelFileUtils.verifyExcelData(result, name, suffix, excelPath);
            // Only a fully valid sheet is saved. Otherwise the failure result returns and no row
            // reaches the database.
            if (excelResult.getIsValid()) {
                //保存学生信息到数据库中
                this.saveExcelStudentData(result.getList(), partyId, systemCode, name);
                return excelResult.succResult();
            }
            return excelResult.failResult();
        } catch (BizException e) {
            // A BizException from saving, parsing or validation is rethrown with the
            // PARAM_DELETION code and its original message. Other exceptions propagate unchanged
            // and still roll back the transaction.
            throw new BizException(BizException.PARAM_DELETION.getCode(), e.getMessage());
        } finally {
            // This runs on success, on an invalid sheet and on an exception, so the temporary
            // directory never outlives the call.
            FormFileUtils.removeLocalFile(new File(FormFileUtils.BASE_EXCEL_PATH + name.concat(partyId.toString())));
        }
    }

    /**
     * 校验临时文件路径位于临时目录内
     *
     * @param baseDir
     * @param name
     * @param partyId
     */
    private void checkExcelTempPath(String baseDir, String name, Integer partyId) throws BizException {
        // Both the directory and the file inside it, named name, are canonicalized. ".." segments
        // and links are resolved, so a name that climbs out of the base directory is rejected.
        File base = new File(baseDir);
        File dir = new File(baseDir + name.concat(partyId.toString()));
        try {
            // The trailing separator stops a sibling directory whose path merely begins with the
            // same characters as the base from passing the startsWith test.
            String basePath = base.getCanonicalPath() + File.separator;
            if (!dir.getCanonicalPath().startsWith(basePath) || !new File(dir, name).getCanonicalPath().startsWith(basePath)) {
                throw new BizException(BizException.PARAM_DELETION.getCode(), "文件名称不合法!");
            }
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated the same as one outside the base
            // directory.
            throw new BizException(BizException.PARAM_DELETION.getCode(), "文件名称不合法!");
        }
    }

    /**
     * 批量保存excel数据到数据库中
     *
     * @param list
     * @param partyId
     * @param name
     */
    private void saveExcelStudentData(List<StudentLibrary> list, Integer partyId, String systemCode, String name) throws BizException {
        // Three parallel lists hold one entry per sheet row. The student number, stored as
        // uniqueFlag, is the only link between a user and its account and student-info rows.
        List<User> users = new ArrayList<>();
        List<UserAccount> accounts = new ArrayList<>();
        List<UserStudentInfo> students = new ArrayList<>();
        for (StudentLibrary studentLibrary : list) {
            User user = new User();
            // A null name, number or phone cell makes toString throw NullPointerException and
            // fails the whole import.
            user.setUserName(studentLibrary.getName().toString());
            user.setUniqueFlag(studentLibrary.getNumber().toString());
            users.add(user);
            UserAccount userAccount = new UserAccount();
            userAccount.setAccount(studentLibrary.getPhone().toString());
            userAccount.setPassword(defaultPassword);
            userAccount.setUniqueFlag(studentLibrary.getNumber().toString());
            accounts.add(userAccount);
            UserStudentInfo student = new UserStudentInfo();
            student.setCreateUser(partyId);
            student.setStudentNumber(studentLibrary.getNumber().toString());
            student.setStudentName(studentLibrary.getName().toString());
            // Each row's embedded picture is written to disk through FormFileUtils, keyed by
            // partyId and the upload name, and the returned string is stored as the avatar.
            student.setStudentAvatar(this.getAvatarOfExcel(studentLibrary, partyId, name));
            // A blank age stays empty; otherwise age must be a plain integer string, and anything
            // else throws NumberFormatException, which is not a BizException and rolls the import
            // back.
            student.setStudentAge(studentLibrary.getAge() == null ? null : Integer.valueOf(studentLibrary.getAge().toString()));
            // Major and class IDs are copied as parsed, without lookup.
            student.setStudentMajor(studentLibrary.getMajorId());
            student.setStudentClass(studentLibrary.getClassId());
            student.setStudentPhone(studentLibrary.getPhone().toString());
            students.add(student);
        }
        //批量增加主用户信息
        userBiz.addUsers(partyId, systemCode, users, UserTypeEnum.STUDENT.getTypeCode());
        //账号准备信息
        Map<String, UserAccount> accountsInfoMap = accounts.stream().collect(Collectors.toMap(a -> a.getUniqueFlag().toString(), a -> a));
        // For example, the user with number "S01" and id 40 gives its account userId 40 before the
        // accounts are inserted.
        users.forEach(a -> accountsInfoMap.get(a.getUniqueFlag().toString()).setUserId(a.getId()));
        //批量增加账号信息--手机号+默认密码
        userAccountBiz.addAccounts(partyId, systemCode, accounts);

        //按学号关联用户ID后批量增加学生信息
        Map<String, UserStudentInfo> studentInfoMap = students.stream().collect(Collectors.toMap(UserStudentInfo::getStudentNumber, a -> a));
        users.forEach(a -> studentInfoMap.get(a.getUniqueFlag().toString()).setUserId(a.getId()));
        userStudentInfoMapper.addStudents(students);
    }

    /**
     * 获取头像图片
     *
     * @param studentLibrary
     * @param partyId
     * @param name
     * @return
     * @throws BizException
     */
    private String getAvatarOfExcel(StudentLibrary studentLibrary, Integer partyId, String name) throws BizException {
        //excel中图片保存到本地
        String titlePic = FormFileUtils.getExcelImageFile(studentLibrary.getPic(), partyId, name);
        return titlePic;
    }

    /**
     * 文本中存在XML敏感字符自动转义
     *
     * @param str
     * @return
     */
    private String htmlReplace(String str) throws BizException {
        if (!StringUtil.isEmpty(str)) {
            // The ampersand is replaced first so the entities added by later replacements are not
            // escaped twice. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Input that
            // StringUtil.isEmpty reports as empty is returned as is.
            str = str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
        }
        return str;
    }

}
