/*
 * Static copy helpers over streams, using 4096-element buffers. readToString decodes an
 * InputStream as UTF-8 into a StringBuilderWriter. The char and byte copy loops write each chunk
 * as it is read. None of the helpers closes its streams; callers can use closeQuietly for that.
 */
package com.teltano.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class StreamUtils {
	private static final int BUFFER_SIZE = 4096;
	private static final int EOF = -1;
	
	private StreamUtils() {
	}
	
	public static String readToString(InputStream input)
			throws IOException {
		StringBuilderWriter writer = new StringBuilderWriter();
		// "UTF8" is a charset alias that InputStreamReader accepts; an unknown name would throw
		// UnsupportedEncodingException.
		copy(input, writer, "UTF8");
		return writer.toString();
	}
	
	public static void copy(InputStream input,
			Writer output, String encoding) throws IOException {
		copy(new InputStreamReader(input, encoding),
				output);
	}
	
	public static long copy(Reader input, Writer output)
			throws IOException {
		return copy(input, output, new char[BUFFER_SIZE]);
	}
	
	/**
	 * The long count avoids int overflow on large inputs. A read may return fewer chars than the
	 * buffer holds; for 10000 chars the reads might yield 4096, 4096 and 1808, so 10000 is
	 * returned.
	 */
	public static long copy(Reader input, Writer output,
			char[] buffer) throws IOException {
		long count = 0L;
		while (true) {
			int n = input.read(buffer);
			if (EOF == n)
				break;
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}
	
	public static void copy(InputStream input,
			OutputStream output) throws IOException {
		byte[] buffer = new byte[BUFFER_SIZE];
		int n = 0;
		
		// The loop stops on any non-positive result, including the -1 end-of-stream value; unlike
		// the char version, it returns no count.
		while ((n = input.read(buffer)) > 0) {
			output.write(buffer, 0, n);
		}
	}
	
	/**
	 * A null argument is ignored and an IOException is swallowed; runtime exceptions from close()
	 * still propagate.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null)
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
	}
}
