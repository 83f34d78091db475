/*
 * Runs one web-service call as a background task and fills the ResponseHolder inherited from
 * BaseRequestTask. A subclass picks GET or POST through one of the two constructors.
 * doInBackground calls getResponse, which checks connectivity, sends the request through a fresh
 * NetworkConnector, records failures as error codes and hands any non-null body to the subclass's
 * onResult. Subclasses turn that body into a result object with parseResponse. That step relies on
 * the Gson instance getResponse creates just before calling onResult.
 */
package nl.zaldanex.moorlibrary;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * NetworkHandler.java
 * <p/>
 * An abstract class responsible for basic network interaction and exception handling.
 * extends {@link nl.zaldanex.moorlibrary.BaseRequestTask}
 */
public abstract class NetworkHandler extends BaseRequestTask {

    private HttpMethod httpMethod = null;
    private String baseUrl = null;
    private String postData = null;
    private Gson gson = null;
    /**
     * Only sent with POST requests; GET requests carry no Content-Type set by this class.
     */
    private String contentType = "application/json";
    private String endpoint = null;
    private Map<String, String> headers = null;
    private Map<String, String> queryParams = null;


    /**
     * Method to start any Post calls to WebService
     *
     * @param host       , the context from which this is called
     * @param httpMethod , HttpMethod Post/Get
     * @param callId     , requesting id passed back on success or failure for identification purpose
     * @param baseUrl    , web service address
     * @param postData   , request body sent with the http post method
     * @param endpoint   , controller
     */
    protected NetworkHandler(CallerContext host, HttpMethod httpMethod, int callId,
                             String baseUrl, String endpoint, Map<String, String> headers, String postData) {
        // The two constructors differ only in the type of the last argument, so a literal null
        // there matches both and does not compile without a cast.
        super(host);
        this.httpMethod = httpMethod;
        this.baseUrl = baseUrl;
        this.endpoint = endpoint;
        this.headers = headers;
        this.postData = postData;
        // The call id lets the caller match the filled ResponseHolder back to the request that
        // produced it.
        this.response.setCallId(callId);
    }

    /**
     * Method to start any Get calls to WebService
     *
     * @param host        , the context from which this is called
     * @param httpMethod  , HttpMethod Post/Get
     * @param callId      , requesting id passed back on success or failure for identification purpose
     * @param baseUrl     , web service address
     * @param endpoint    , used for building request url for http get method
     * @param queryParams , query parameters name value pair
     */
    protected NetworkHandler(CallerContext host, HttpMethod httpMethod, int callId, String baseUrl,
                             String endpoint, Map<String, String> headers, Map<String, String> queryParams) {
        super(host);
        this.httpMethod = httpMethod;
        this.baseUrl = baseUrl;
        this.endpoint = endpoint;
        this.headers = headers;
        this.queryParams = queryParams;
        this.response.setCallId(callId);
    }

    /**
     * Constructs url from  endpoint and query parameter map values
     *
     * @param queryParams Map of query parameters
     * @return String url
     */
    private String buildUrl(Map<String, String> queryParams) {
        StringBuffer urlBuilder = new StringBuffer();
        urlBuilder.append(endpoint);

        // A null or empty map leaves just endpoint, with no question mark.
        if (queryParams != null && queryParams.size() > 0) {
            urlBuilder.append("?");
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                urlBuilder.append(entry.getKey());
                urlBuilder.append("=");
                urlBuilder.append(entry.getValue());
                // Every pair is followed by '&' and the last one is trimmed below, so {a=1, b=2}
                // gives endpoint + "?a=1&b=2" in the map's iteration order. Keys and values are
                // appended without URL encoding.
                urlBuilder.append("&");
            }
            urlBuilder.setLength(urlBuilder.length() - 1);
        }
        return urlBuilder.toString();
    }

    /**
     * @return @{link String} responseString
     * @throws IOException,JSONException,XmlPullParserException
     */
    private String executeRequest() throws IOException, JSONException, XmlPullParserException {
        String responseString = null;
        // A new connector is made per request, so its shared connection field never serves two
        // requests.
        NetworkConnector connector = new NetworkConnector();

        switch (httpMethod) {
            case GET:
                // The GET address is baseUrl followed by endpoint and its query string, while POST
                // joins baseUrl and endpoint alone.
                responseString = connector.sendGetRequest(baseUrl + buildUrl(queryParams), headers, response);
                break;
            case POST:
                responseString = connector.sendPostRequest(baseUrl + endpoint, postData, response, headers, contentType);
                break;
        }

        return responseString;
    }

    @Override
    protected Void doInBackground(Void... params) {
        getResponse();
        if (response.getErrorCode() != 0)
            host.onError(response);
        return null;
    }

    /**
     * The abstract method should be implemented to handle the server response,Weather response string is successfully parsed, or failure occurred
     *
     * @param responseStr String server response
     */
    protected abstract void onResult(String responseStr);

    /**
     * Method to get the json response from web service.
     *
     * @return Response object.
     */
    public ResponseHolder getResponse() {
        AppLogger.debug("NetworkHandler", "Start getResponse:->" + getClass());

        // Stays null when the network is down or the request threw, which keeps onResult from
        // running in those cases.
        String responseStr = null;
        if (MoorUtils.isNetworkAvailable(host.getContext())) {
            try {
                AppLogger.debug("NetworkHandler", "Network is Available.");
                responseStr = executeRequest();
            } catch (IOException e) {
                AppLogger.error("NetworkHandler", "IOException occurred");
                response.setException(e);
                // All request failures share error code 2, with the exception kept for detail; -1
                // below marks a missing network.
                response.setErrorCode(2);
            } catch (JSONException e) {
                AppLogger.error("NetworkHandler", "JSONException occurred");
                response.setException(e);
                response.setErrorCode(2);
            } catch (XmlPullParserException e) {
                AppLogger.error("NetworkHandler", "XmlPullParserException occurred");
                response.setException(e);
                response.setErrorCode(2);
            }
        } else {
            // Network is not available
            response.setErrorCode(-1);
        }

        // onResult runs for any body that was read, whatever the HTTP status, so the status code
        // stored in response tells success apart.
        if (responseStr != null) {
            // Gson must exist before onResult runs, because parseResponse calls it and would throw
            // NullPointerException if reached outside this path.
            gson = new Gson();
            onResult(responseStr);
        }

        AppLogger.debug("NetworkHandler", "End getResponse");
        return response;
    }

    protected void parseResponse(String responseStr, Class responseClass) {
        if (responseStr != null) {
            try {
                // Gson fills a new responseClass instance from the JSON. Text that Gson cannot
                // parse or map sets error code 2 and the exception and leaves the result unset.
                response.setResult(gson.fromJson(responseStr, responseClass));
            } catch (JsonSyntaxException e) {
                AppLogger.error("NetworkHandler", "Invalid json Response from server, OR failed to convert json to object, "
                        + "  response:->" + responseStr);
                response.setErrorCode(2);
                response.setException(e);
            }
        }
    }

    public enum HttpMethod {
        GET, POST
    }
}
