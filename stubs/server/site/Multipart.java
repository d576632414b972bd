/*
 * parse finds each "--boundary", takes a part's headers up to the first blank line and its content
 * up to the next CRLF and boundary; "--" right after a boundary ends the loop. Matching is on raw
 * bytes, so file content is kept byte for byte.
 */
package site;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a multipart/form-data body into text fields and file parts (name -> bytes). A part is a
 * file when its Content-Disposition has a filename attribute.
 */
final class Multipart {
	final Map<String, String> fields = new LinkedHashMap<>();
	final Map<String, byte[]> files = new LinkedHashMap<>();

	private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
	private static final Pattern FILENAME = Pattern.compile("filename\\*?=", Pattern.CASE_INSENSITIVE);

	/** Returns the boundary named in a Content-Type header, or null when it is not multipart. */
	static String boundary(String contentType) {
		if (contentType == null || !contentType.toLowerCase().startsWith("multipart/"))
			return null;
		Matcher m = BOUNDARY.matcher(contentType);
		if (!m.find())
			return null;
		return m.group(2) != null ? m.group(2) : m.group(1);
	}

	static Multipart parse(byte[] body, String boundary) {
		Multipart mp = new Multipart();
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			pos += delim.length;
			if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-')
				break;
			while (pos < body.length && (body[pos] == '\r' || body[pos] == '\n' || body[pos] == ' ' || body[pos] == '\t'))
				pos++;
			int he = indexOf(body, headEnd, pos);
			if (he < 0)
				break;
			int end = indexOf(body, next, he + 4);
			if (end < 0)
				end = body.length;
			String headers = new String(body, pos, he - pos, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, he + 4, end);
			String disposition = null;
			for (String line : headers.split("\r\n"))
				if (line.toLowerCase().startsWith("content-disposition:"))
					disposition = line.substring(line.indexOf(':') + 1);
			if (disposition != null) {
				Matcher nm = NAME.matcher(disposition);
				if (nm.find()) {
					String name = nm.group(1);
					if (FILENAME.matcher(disposition).find())
						mp.files.put(name, content);
					else
						mp.fields.put(name, new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = end < body.length ? end + 2 : -1;
		}
		return mp;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int k = Math.max(from, 0); k <= hay.length - needle.length; k++) {
			for (int j = 0; j < needle.length; j++)
				if (hay[k + j] != needle[j])
					continue outer;
			return k;
		}
		return -1;
	}
}
