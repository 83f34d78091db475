package nl.zaldanex.wowapp.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outcome every web-service reply carries: whether the call succeeded and, when it did not,
 * the errors the server gives, each with its message as Value.
 */
public class Result implements Serializable {

    @SerializedName("IsSuccess")
    private Boolean IsSuccess;

    @SerializedName("Errors")
    private List<Error> Errors = new ArrayList<>();

    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    public List<Error> getErrors() {
        return Errors;
    }

    public static class Error implements Serializable {

        @SerializedName("Value")
        private String Value;

        public String getValue() {
            return Value;
        }
    }
}
