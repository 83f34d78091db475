/*
 * Carries the outcome of one request from NetworkHandler back to its caller: the call id, the HTTP
 * status code, an error code with its exception, and the parsed result object. NetworkHandler
 * writes these fields on the worker thread, and they are read by whoever holds the task's
 * response.
 */
package nl.zaldanex.moorlibrary;

/**
 * ResponseHolder.java
 *
 * <p/>
 * A class which holds the response from the server
 */

public class ResponseHolder {

    /**
     * Changed only through setReady; nothing else in this class sets it.
     */
    private boolean ready;
    /* In case of exception of some type */
    private int errorCode = 0;
    /* Exception that occurred while handling the request */
    private Exception exception = null;
    /*Response result*/
    private Object result = null;
    /* CallId sent by the calling class to uniquely identify the call */
    private int callId;
    /**
     * Starts at 200, so a holder whose request never reached the server still reports 200;
     * errorCode must be checked as well.
     */
    private int statusCode = 200;

    /**
     * get the exception
     */
    public Exception getException() {
        return exception;
    }


    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * set the exception
     */
    public void setException(Exception e) {
        exception = e;
    }

    /**
     * set the result
     */
    public void setResult(Object result) {
        this.result = result;
    }

    /**
     * set the ready flag
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * get the http status code
     */
    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * set the error code
     */
    public void setErrorCode(int errorCode) {
        // NetworkHandler sets 2 for a failed request or parse and -1 for no network; the default 0
        // means neither happened.
        this.errorCode = errorCode;
    }

    /**
     * get the error code
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * set the request id sent by the calling class
     */
    public void setCallId(int id) {
        callId = id;
    }

    /**
     * get the request id sent by the calling class
     */
    public int getCallId() {
        return callId;
    }

    /**
     * get the result
     */
    public Object getResult() {
        return result;
    }

    public boolean isReady() {
        return ready;
    }

}
