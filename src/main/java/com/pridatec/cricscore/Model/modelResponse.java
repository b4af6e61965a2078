package com.pridatec.cricscore.Model;

/**
 * The backend's answer shape: success ("true" or not), a message, and the data.
 */
public class modelResponse<D> {

    private String success;
    private String message;
    private D data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public D getData() {
        return data;
    }
}
