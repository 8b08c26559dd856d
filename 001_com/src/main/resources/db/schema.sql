-- Schema of the user service (MariaDB, utf8mb4). Loaded by scripts/services.sh; safe to load again.

-- 学院
CREATE TABLE IF NOT EXISTS `org_college` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    college_name VARCHAR(100),
    college_desc VARCHAR(500),
    college_seq INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 专业
CREATE TABLE IF NOT EXISTS `org_major` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    college_id INT,
    major_name VARCHAR(100),
    major_desc VARCHAR(500),
    major_seq INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 科目
CREATE TABLE IF NOT EXISTS `org_subject` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    major_id INT,
    subject_name VARCHAR(100),
    subject_desc VARCHAR(500),
    subject_seq INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 年级
CREATE TABLE IF NOT EXISTS `org_grade` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    grade_name VARCHAR(100),
    grade_desc VARCHAR(500),
    grade_seq INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 班级
CREATE TABLE IF NOT EXISTS `org_class` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    grade_id INT,
    class_name VARCHAR(100),
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 知识点
CREATE TABLE IF NOT EXISTS `org_kwpt` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    subject_id INT,
    kwpt_name VARCHAR(100),
    kwpt_desc VARCHAR(500),
    kwpt_seq INT,
    kwpt_parent INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 教材
CREATE TABLE IF NOT EXISTS `textbook` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    subject_id INT,
    book_name VARCHAR(100),
    book_desc VARCHAR(500),
    book_seq INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 教材章节
CREATE TABLE IF NOT EXISTS `textbook_chapter` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    book_id INT,
    chapter_name VARCHAR(100),
    chapter_desc VARCHAR(500),
    chapter_seq INT,
    chapter_parent INT,
    chain_parents VARCHAR(500),
    chain_whole VARCHAR(500),
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 授权的功能组件(菜单)
CREATE TABLE IF NOT EXISTS `auth_comp` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    evn_type VARCHAR(20),
    comp_type VARCHAR(20),
    comp_type_no INT,
    comp_level INT,
    comp_name VARCHAR(100),
    comp_logo VARCHAR(500),
    comp_desc VARCHAR(500),
    comp_code VARCHAR(100),
    comp_route VARCHAR(500),
    comp_parent INT,
    chain_parents VARCHAR(500),
    chain_whole VARCHAR(500),
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 角色
CREATE TABLE IF NOT EXISTS `role` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    role_name VARCHAR(100),
    role_desc VARCHAR(500),
    is_enable TINYINT(1) DEFAULT 1,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 角色权限
CREATE TABLE IF NOT EXISTS `role_auth` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    role_id INT,
    comp_id INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 角色用户
CREATE TABLE IF NOT EXISTS `role_user` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    role_id INT,
    user_id INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 用户
CREATE TABLE IF NOT EXISTS `user` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(100),
    user_type VARCHAR(20),
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 用户帐户
CREATE TABLE IF NOT EXISTS `user_account` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    account VARCHAR(100),
    password VARCHAR(100),
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 学生信息
CREATE TABLE IF NOT EXISTS `user_student_info` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    student_name VARCHAR(100),
    student_age INT,
    student_avatar VARCHAR(500),
    student_phone VARCHAR(20),
    student_desc VARCHAR(500),
    student_number VARCHAR(50),
    student_major INT,
    student_class INT,
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 教师信息
CREATE TABLE IF NOT EXISTS `user_teacher_info` (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    teacher_name VARCHAR(100),
    teacher_age INT,
    teacher_avatar VARCHAR(500),
    teacher_phone VARCHAR(20),
    teacher_desc VARCHAR(500),
    teacher_job_no VARCHAR(50),
    teacher_job_title VARCHAR(100),
    version INT NOT NULL DEFAULT 0,
    create_user INT,
    update_user INT,
    del_flag TINYINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- Excel模板：模板名称(ModelTypeEnum) -> 地址
CREATE TABLE IF NOT EXISTS final_model (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    file_name VARCHAR(50) NOT NULL,
    file_url VARCHAR(500) NOT NULL
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- 初始帐户：admin / 123456
INSERT IGNORE INTO `user` (id, user_name, user_type) VALUES (1, 'admin', 'teacher');
INSERT IGNORE INTO user_account (id, user_id, account, password) VALUES (1, 1, 'admin', '123456');

INSERT IGNORE INTO final_model (id, file_name, file_url) VALUES
    (1, 'TEACHER_EXCEL', 'http://localhost/fdfs/model/teacher.xlsx'),
    (2, 'STUDENT_EXCEL', 'http://localhost/fdfs/model/student.xlsx');
