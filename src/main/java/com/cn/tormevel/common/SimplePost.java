/*
 * Builds a multipart/form-data body by hand over HttpURLConnection: first every field part, then
 * every file part streamed from disk, then the closing boundary. It returns the whole reply
 * decoded as UTF-8. The caller receives any IOException from the connection, the files or the
 * reply.
 */
package com.cn.tormevel.common;

import com.cn.tormevel.beans.FormFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Posts form fields and files as multipart/form-data.
 */
public class SimplePost {
	/**
	 * Returns the reply body as text.
	 */
	public static String post(String url, Map<String, String> fields, List<FormFile> files) throws IOException {
		// The time in the boundary makes it differ between requests. Values are written as they
		// are, so none may contain the boundary line.
		String boundary = "----tormevel" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
					+ "\"\r\n\r\n" + field.getValue() + "\r\n").getBytes("UTF-8"));
		}
		// Each file part is named by its form field and carries its own file name. A missing file
		// throws FileNotFoundException before the reply is read.
		for (FormFile formFile : files) {
			File file = new File(formFile.getPath());
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + formFile.getFieldName()
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			copy(in, out);
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing boundary has the trailing -- and ends the body. The output must be closed
		// before the reply is read.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		// An error status makes getInputStream throw IOException, so only the body of a successful
		// reply is returned.
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		copy(in, body);
		in.close();
		conn.disconnect();
		return body.toString("UTF-8");
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
	}
}
