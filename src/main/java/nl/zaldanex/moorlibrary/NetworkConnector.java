/*
 * Performs one blocking HTTP request per call over HttpURLConnection and returns the whole
 * response body as a string. Both send methods store the status code in the caller's
 * ResponseHolder before reading the body, so the code is there even if reading then fails.
 * Failures are logged and rethrown as IOException, and the connection is disconnected in a finally
 * block on every path. The connection field is shared by both methods and overwritten on every
 * call, so one instance must not run two requests at once.
 */
package nl.zaldanex.moorlibrary;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * NetworkConnector.java
 *
 * The NetworkConnector is responsible for all underlying network interaction.
 */
public class NetworkConnector {
    /**
     * Holds only the connection of the request in progress; each send method reassigns it and
     * disconnects it when that method returns or throws.
     */
    private HttpURLConnection connection;

    /**
     * Read the input stream
     */
    private String readResponse(BufferedReader br) throws IOException {
        // Copies the reader into memory in 1024-character chunks until read returns -1. The reader
        // is closed in the finally block even when a read throws, and an empty stream yields an
        // empty string.
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];

        try {
            int n;
            while ((n = br.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            br.close();
        }
        return writer.toString();
    }

    /**
     * Android's connection throws FileNotFoundException for every status from 400 on, and the
     * callers tell failures apart by it; the JVM's throws it for 404 and 410 only.
     */
    private static void failLikeAndroid(int status, String url) throws FileNotFoundException {
        if (status >= 400) {
            throw new FileNotFoundException(url);
        }
    }

    /**
     * Sends Post request to server and returns the response string.
     * If the response is not generated in the restricted time,
     * {@link java.net.SocketTimeoutException} is thrown.
     *
     * @return String response
     * @throws SocketTimeoutException, IOException
     */
    public String sendPostRequest(String url, String data, ResponseHolder responseHolder, Map<String, String> requestHeaders,
                                  String contentType) throws IOException {
        AppLogger.debug("NetworkConnector", "Start sendPostRequest");
        String responseStr;
        try {
            // Debugging
            AppLogger.debug("NetworkConnector", "Post url:->" + url);

            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("POST");
            // Both timeouts are 120 000 ms. A stalled connect or read surfaces as a
            // SocketTimeoutException, which the IOException handler below logs and rethrows.
            connection.setReadTimeout(120 * 1000);
            connection.setConnectTimeout(120 * 1000);
            if (requestHeaders != null) {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet())
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // This is set after the caller's headers, so it replaces any Content-Type entry in
            // requestHeaders.
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("keepAlive", "false");
            // Redirects are not followed, so a 3xx status is reported as-is in responseHolder
            // instead of being resolved.
            connection.setInstanceFollowRedirects(false);
            if (data != null) {
                AppLogger.debug("NetworkConnector", "Writing data over connection");
                // Android's connection allows a POST body without this; the JVM's refuses it.
                connection.setDoOutput(true);
                // Getting the output stream opens the connection, so the body is fully written and
                // flushed before connect() runs. The later connect() call has no further effect on
                // an already open connection.
                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(data);
                writer.flush();
                writer.close();
                os.flush();
                os.close();
                AppLogger.debug("NetworkConnector", "Writing data over connection finished.");
            }
            AppLogger.debug("NetworkConnector", "Connecting to server");
            connection.connect();
            AppLogger.debug("NetworkConnector", "Connected to server");
            int status = connection.getResponseCode();

            // The status is recorded before the body is read, so callers can inspect it even when
            // the read below throws.
            responseHolder.setStatusCode(status);
            AppLogger.debug("NetworkConnector", "Response code:->" + status);

            if (status == 200) {
                // InputStreamReader without a charset decodes with the platform default charset,
                // while the request body above is encoded as UTF-8.
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));
                responseStr = readResponse(in);
            } else {
                // From 400 on the body is only on the error stream; a redirect's is on the input stream.
                BufferedReader errorReader = new BufferedReader(new InputStreamReader(
                        status >= 400 ? connection.getErrorStream() : connection.getInputStream()));
                responseStr = readResponse(errorReader);
                errorReader.close();
            }
        } catch (MalformedURLException e) {
            AppLogger.error("NetworkConnector", "MalformedURLException exception occurred:->" + e);
            throw e;
        } catch (IOException e) {
            AppLogger.error("NetworkConnector", "IO exception occurred:->" + e);
            throw e;
        } finally {
            // Runs on success and on failure alike. responseStr is only returned when no exception
            // escaped.
            if (connection != null)
                connection.disconnect();
        }
        AppLogger.debug("NetworkConnector", "End sendPostRequest");
        return responseStr;
    }

    public String sendGetRequest(String url, Map<String, String> requestHeaders, ResponseHolder responseHolder) throws IOException {
        AppLogger.debug("NetworkConnector", "Start sendGetRequest");
        String responseStr;
        try {
            // Debugging
            AppLogger.debug("NetworkConnector", "Get url:->" + url);

            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("GET");
            // No timeouts are set here, so the GET uses the connection's defaults instead of the
            // 120 s used for POST.
            if (requestHeaders != null) {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet())
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();

            int status = connection.getResponseCode();
            responseHolder.setStatusCode(status);
            AppLogger.verbose("NetworkConnector", "response code:->" + status);
            failLikeAndroid(status, url);

            BufferedReader in = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));
            StringBuilder total = new StringBuilder();
            String line;
            // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
            while ((line = in.readLine()) != null) {
                total.append(line);
            }
            in.close();

            responseStr = total.toString();

            AppLogger.verbose("NetworkConnector", "Post request response:-> " + responseStr);

        } catch (MalformedURLException e) {
            AppLogger.error("NetworkConnector", "MalformedURLException exception occurred:->" + e);
            throw e;
        } catch (IOException e) {
            AppLogger.error("NetworkConnector", "IOException exception occurred:->" + e);
            throw e;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        AppLogger.debug("NetworkConnector", "End sendGetRequest");
        return responseStr;
    }
}
