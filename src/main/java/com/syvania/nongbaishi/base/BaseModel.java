package com.syvania.nongbaishi.base;

/**
 * The server's envelope: {"code": "...", "msg": "...", "content": T}.
 * code "1" is success (RetrofitHelper's LoggingInterceptor answers {"code":"1"} for an empty body),
 * code "-1" means the user's token has expired; any other code is a failure described by msg.
 */
public class BaseModel<T> {
    public static final String CODE_SUCCESS = "1";
    public static final String CODE_OVERDUE = "-1";

    private String code;
    private String msg;
    private T content;

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    public boolean isOverDue() {
        return CODE_OVERDUE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }
}
