package com.syvania.nongbaishi.entity;

/**
 * The ID-card OCR answer, not wrapped in BaseModel: code "1" with a result is a read card.
 */
public class OcrAuthBean {

    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * name and code are the name and the number on the card.
     */
    public static class ResultBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
