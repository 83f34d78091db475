/*
 * Base AsyncTask for requests, giving each task its own ResponseHolder and the CallerContext that
 * started it, both read directly by subclasses.
 */
package nl.zaldanex.moorlibrary;

import android.os.AsyncTask;

/**
 * BaseRequestTask.java
 * <p/>
 * An abstract class to handle the Network/web service response.
 */
abstract class BaseRequestTask extends AsyncTask<Void, Void, Void> {

    protected final ResponseHolder response = new ResponseHolder();
    CallerContext host = null;

    BaseRequestTask(CallerContext host) {
        this.host = host;
    }

}
