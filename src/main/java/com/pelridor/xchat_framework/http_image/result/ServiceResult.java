package com.pelridor.xchat_framework.http_image.result;

/**
 * Body of every server reply: {"code": 200, "message": "...", "data": ...}.
 * Codes 200 and 0 count as success, as in OkHttpManager.
 */
public class ServiceResult<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public static <T> ServiceResult<T> success(T data) {
        ServiceResult<T> result = new ServiceResult<>();
        result.code = CODE_SUCCESS;
        result.data = data;
        return result;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS || code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The server message, or a generic text when the server sent none.
     */
    public String getErrorMessage() {
        if (message == null || message.isEmpty()) {
            return "Server data error (" + code + ")";
        }
        return message;
    }

    @Override
    public String toString() {
        return "ServiceResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
