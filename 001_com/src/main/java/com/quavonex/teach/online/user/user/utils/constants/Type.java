/*
 * Holds the fixed codes for questions, audit, paper source and file conversion. Question type and
 * level have string constants. Enums pair each value with a stored Long id and a Chinese label.
 * Callers turn a stored id back into a constant with the valueOf(Long) lookups, and a type or
 * level code string back with valueOfName. The string constants equal the names of the matching
 * QuestionType and QuestionLevel constants, so valueOfName(QUESTION_TYPE_RADIO) returns
 * QuestionType.RADIO.
 */
package com.quavonex.teach.online.user.user.utils.constants;

/**
 * @Description 常量
 */
public class Type {
    /**
     * 问题的类型
     */
    public static final String QUESTION_TYPE_TFNG = "TFNG"; // 判断
    public static final String QUESTION_TYPE_RADIO = "RADIO"; // 单选
    public static final String QUESTION_TYPE_MULTI = "MULTI"; // 多选
    public static final String QUESTION_TYPE_SUBJECT = "SUBJECT"; // 非选择

    public static final String QUESTION_LEVEL_EASY = "EASY"; // 简单
    public static final String QUESTION_LEVEL_GENERAL = "GENERAL"; // 一般
    public static final String QUESTION_LEVEL_HARD = "HARD"; // 较难
    public static final String QUESTION_LEVEL_DIFFICULT = "DIFFICULT"; // 困难


    /**
     * A boxed Long of 500: comparing it to another Long with == checks identity rather than value,
     * so compare with equals or unbox it first.
     */
    public static final Long QUESTION_MAX_COUNT = 500L; // 问题最大数量

    /**
     * 问题的数据库类型
     */
    public enum QuestionType {
        /**
         * Ids run 1 to 4 in declaration order; valueOf(Long) matches the id, not ordinal(), so
         * changing an id changes what every stored value maps to.
         */
        TFNG(1L, "判断题"),
        RADIO(2L, "单选题"),
        MULTI(3L, "多选题"),
        SUBJECT(4L, "非选择题");

        private Long typeId;
        private String desc;

        QuestionType(Long typeId, String desc) {
            this.typeId = typeId;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public Long getTypeId() {
            return typeId;
        }

        /**
         * Overloads the built-in valueOf(String) and scans values() with equals. valueOf(3L) gives
         * MULTI, while an unknown id or null gives null rather than an exception.
         */
        public static QuestionType valueOf(Long typeId){
            for (QuestionType questionType : QuestionType.values()) {
                if(questionType.getTypeId().equals(typeId)){
                    return questionType;
                }
            }
            return null;
        }

        /**
         * Matches the exact, case-sensitive constant name, so "SUBJECT" gives SUBJECT. Unlike the
         * built-in valueOf(String), it returns null instead of throwing for an unknown name or
         * null.
         */
        public static QuestionType valueOfName(String name){
            for (QuestionType questionType : QuestionType.values()) {
                if(questionType.name().equals(name)){
                    return questionType;
                }
            }
            return null;
        }

    }

    /**
     * Same layout and lookups as QuestionType, with ids 1 (EASY) to 4 (DIFFICULT).
     */
    public enum QuestionLevel {
        EASY(1L, "简单"),
        GENERAL(2L, "一般"),
        HARD(3L, "较难"),
        DIFFICULT(4L, "困难");

        private Long typeId;
        private String desc;

        QuestionLevel(Long typeId, String desc) {
            this.typeId = typeId;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public Long getTypeId() {
            return typeId;
        }

        /**
         * An unmatched or null id gives null, for example valueOf(5L), so callers must check the
         * result before use.
         */
        public static QuestionLevel valueOf(Long typeId){
            for (QuestionLevel questionLevel : QuestionLevel.values()) {
                if(questionLevel.getTypeId().equals(typeId)){
                    return questionLevel;
                }
            }
            return null;
        }

        public static QuestionLevel valueOfName(String name){
            for (QuestionLevel questionLevel : QuestionLevel.values()) {
                if(questionLevel.name().equals(name)){
                    return questionLevel;
                }
            }
            return null;
        }
    }

    /**
     * Ids start at -1, so "never submitted" (NO_AUDIT) stays distinct from "pending review"
     * (TO_AUDIT, 0).
     */
    public enum AuditType{
        NO_AUDIT(-1L, "未提交审核"),
        TO_AUDIT(0L, "审核中"),
        PASS_AUDIT(1L, "审核通过"),
        FAIL_AUDIT(2L, "审核不通过");
        private Long typeId;
        private String desc;
        AuditType(Long typeId, String desc) {
            this.typeId = typeId;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public Long getTypeId() {
            return typeId;
        }

        /**
         * Linear lookup by id: valueOf(-1L) gives NO_AUDIT, and any unlisted value gives null.
         */
        public static AuditType valueOf(Long typeId){
            for (AuditType auditType : AuditType.values()) {
                if(auditType.getTypeId().equals(typeId)){
                    return auditType;
                }
            }
            return null;
        }
    }

    /**
     * Ids are not consecutive, since the two EGO sub-modes use 21 and 22, so ids cannot be treated
     * as positions in values().
     */
    public enum AuditMode{
        UNKNOWN(0L, "未知"),
        OFFICIAL(1L, "原生模式"),
        EGO(2L, "自主模式"),
        EGO_MERCHANT(21L, "自主模式之作者模式"),
        EGO_ADVISER(22L, "自主模式之编辑模式");
        private Long typeId;
        private String desc;

        AuditMode(Long typeId, String desc) {
            this.typeId = typeId;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public Long getTypeId() {
            return typeId;
        }

        /**
         * valueOf(21L) gives EGO_MERCHANT, and an unlisted id such as 3L gives null.
         */
        public static AuditMode valueOf(Long typeId){
            for (AuditMode auditMode : AuditMode.values()) {
                if(auditMode.getTypeId().equals(typeId)){
                    return auditMode;
                }
            }
            return null;
        }
    }

    /**
     * Paper source ids are 11 and 12, and only an id lookup is provided, with no name lookup.
     */
    public enum PaperOrgType{
        ORG_APP(11L, "来源应用"),
        ORG_PRODUCT(12L, "来源商品");
        private Long typeId;
        private String desc;

        PaperOrgType(Long typeId, String desc) {
            this.typeId = typeId;
            this.desc = desc;
        }

        public Long getTypeId() {
            return typeId;
        }

        public String getDesc() {
            return desc;
        }

        public static PaperOrgType valueOf(Long typeId){
            for (PaperOrgType paperOrgType : PaperOrgType.values()) {
                if(paperOrgType.getTypeId().equals(typeId)){
                    return paperOrgType;
                }
            }
            return null;
        }
    }

    /**
     * States run from -2 to 2, and the value is read with getState() rather than getTypeId().
     */
    public enum ConvertState{
        USABLE(-2L, "无需转换"),
        WAIT_CONVERT(-1L, "等待转换"),
        CONVERTING(0L, "转换中"),
        CONVERT_SUCC(1L, "转换成功"),
        CONVERT_FAIL(2L, "转换失败");
        private Long state;
        private String desc;

        ConvertState(Long state, String desc) {
            this.state = state;
            this.desc = desc;
        }

        public Long getState() {
            return state;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * valueOf(-2L) gives USABLE and valueOf(1L) gives CONVERT_SUCC; an unknown or null state
         * gives null.
         */
        public static ConvertState valueOf(Long state) {
            for (ConvertState convertState : ConvertState.values()) {
                if (convertState.getState().equals(state)) {
                    return convertState;
                }
            }
            return null;
        }

    }
}
