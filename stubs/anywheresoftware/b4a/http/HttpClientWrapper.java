// Stand-in for B4A's HTTP library (not the real library): HttpClient, its GET request and its
// response. Each request runs with java.net.HttpURLConnection on a background thread and its event
// is raised on the main looper. The system property b4a.http.host (host:port) sends every request
// to that server on this machine over plain http, keeping path and query; without it requests go
// where the URL says.
package anywheresoftware.b4a.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import anywheresoftware.b4a.BA;

public class HttpClientWrapper {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Raises <event>_responsesuccess(response, taskId) for a 2xx answer, else <event>_responseerror(response, reason, statusCode, taskId) (response null when none came). */
	public boolean Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
		new Thread(() -> {
			HttpResponeWrapper response = null;
			String reason;
			int status = -1;
			try {
				URL url = new URL(request.url);
				String host = System.getProperty("b4a.http.host");
				if (host != null)
					url = new URL("http://" + host + url.getFile());
				HttpURLConnection c = (HttpURLConnection) url.openConnection();
				c.setConnectTimeout(30000);
				c.setReadTimeout(30000);
				status = c.getResponseCode();
				reason = c.getResponseMessage();
				InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				if (in != null)
					in.transferTo(body);
				c.disconnect();
				response = new HttpResponeWrapper();
				response.body = body.toByteArray();
			} catch (Exception e) {
				reason = e.toString();
			}
			final Object[] args = status / 100 == 2 ? new Object[] {response, taskId} : new Object[] {response, reason, status, taskId};
			BA.handler.post(() -> ba.raiseEvent2(null, true, eventName + (args.length == 2 ? "_responsesuccess" : "_responseerror"), false, args));
		}).start();
		return true;
	}

	public static class HttpUriRequestWrapper {
		String url;

		public void InitializeGet(String url) {
			this.url = url;
		}
	}

	public static class HttpResponeWrapper { // B4A's own spelling
		byte[] body;

		public String GetString(String charset) {
			return new String(body, Charset.forName(charset));
		}
	}
}
