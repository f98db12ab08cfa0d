package com.lanvevio.sms_shop.json;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Class Name: ClientMethod_JSON The purpose of this class is to send request
 * parameters to the server using given url and keep the response.
 */
public class ClientMethod_JSON {

	
	public enum RequestMethod {
		GET, POST
	}

	private String url;

	private ArrayList<NameValuePair> params;

	private String strResponse;

	/**
	 * Holds the entity of the last request. Its content is read once into strResponse.
	 */
	private HttpEntity respEntity;

	public String getStrResponse() {
		return strResponse;
	}

	// This method create an array list of name value pair object for the
	// parameter passed
	public void AddParam(String name, String value) {
		// Parameters pile up across Execute calls because the list is never cleared.
		params.add(new BasicNameValuePair(name, value));
	}

	// Constructor of the class which pass the url
	public ClientMethod_JSON(String url) {
		this.url = url;
		params = new ArrayList<NameValuePair>();
	}

	// Execute the client based on GET or POST method
	// This method generate GET or POST url based on request method passed
	// and call the respective method for further execution
	public boolean Execute(RequestMethod method) throws Exception {
		boolean isExpired = false;
		switch (method) {
		case GET: {
			// Add parameters
			String combinedParams = "";
			// Example: params a=1 and b="x y" give "?a=1&b=x+y". Only values are encoded; names go
			// in as given.
			if (!params.isEmpty()) {
				combinedParams += "?";
				for (NameValuePair p : params) {
					String paramString = p.getName() + "="
							+ URLEncoder.encode(p.getValue(), "UTF-8");
					// A length above 1 means a pair already follows the "?", so the next pair
					// needs "&".
					if (combinedParams.length() > 1) {
						combinedParams += "&" + paramString;
					} else {
						combinedParams += paramString;
					}
				}
			}
			HttpGet request = new HttpGet(url + combinedParams);
			isExpired = executeRequest(request, url);
			break;
		}
		case POST: {
			// POST sends the parameters as a form body, not in the URL.
			HttpPost request = new HttpPost(url);
			// Add parameters
			if (!params.isEmpty()) {
				request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			}
			isExpired = executeRequest(request, url);
			break;
		}
		}
		return isExpired;
	}

	// Read the response from the server for the url passed and store it into
	// class variable
	private boolean executeRequest(HttpUriRequest request, String url) {
		boolean error = true;
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.
		int timeoutConnection = 90000;
		// 90000 ms is 90 seconds to connect, and the same limit again for each wait for data.
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 90000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		// A new client per request, so connections are not reused between calls.
		HttpClient client = new DefaultHttpClient(httpParameters);

		// Execute GET/POST request and read the response

		try {
			HttpResponse httpResponse = client.execute(request);
			respEntity = httpResponse.getEntity();
			InputStream content = respEntity.getContent();
			// On failure this line is not reached, and strResponse keeps the previous response.
			strResponse = inputStreamToString(content).toString();
			error = false;
		} catch (ConnectTimeoutException e) {
			StringWriter strTrace = new StringWriter();
			PrintWriter trc = new PrintWriter(strTrace);
			e.printStackTrace(trc);
			error = true;

		} catch (Exception e) {
			StringWriter strTrace = new StringWriter();
			PrintWriter trc = new PrintWriter(strTrace);
			e.printStackTrace(trc);
			error = true;
		} finally {
			// Closes the connections of this request's client, and with them the response stream.
			client.getConnectionManager().shutdown();
		}

		return error;
	}

	// Method to convert string from input stream
	private StringBuilder inputStreamToString(InputStream is) throws IOException {
		String line = "";
		StringBuilder total = new StringBuilder();

		// Wrap a BufferedReader around the InputStream
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		// Read response until the end
		try {
			// readLine strips line breaks, so a multi-line body comes back joined with no
			// separators. Bytes are decoded with the platform default charset.
			while ((line = rd.readLine()) != null) {
				total.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A body cut off while reading fails the request.
			throw e;
		}

		// Return full string
		return total;
	}
}
