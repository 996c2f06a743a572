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
		return;
	}
	
	/**
	 * Decodes as UTF-8 and reads to end of stream. The stream is not closed here.
	 */
	public static String readToString(InputStream paramInputStream)
			throws IOException {
		StringBuilderWriter localStringBuilderWriter = new StringBuilderWriter();
		copy(paramInputStream, localStringBuilderWriter, "UTF8");
		return localStringBuilderWriter.toString();
	}
	
	public static void copy(InputStream paramInputStream,
			Writer paramWriter, String paramString) throws IOException {
		copy(new InputStreamReader(paramInputStream, paramString),
				paramWriter);
	}
	
	public static long copy(Reader paramReader, Writer paramWriter)
			throws IOException {
		return copy(paramReader, paramWriter, new char[BUFFER_SIZE]);
	}
	
	/**
	 * Returns the total number of chars copied as a long, so counts beyond the int range do not
	 * wrap.
	 */
	public static long copy(Reader paramReader, Writer paramWriter,
			char[] paramArrayOfChar) throws IOException {
		long l = 0L;
		while (true) {
			int i = paramReader.read(paramArrayOfChar);
			if (-1 == i)
				break;
			paramWriter.write(paramArrayOfChar, 0, i);
			l += i;
		}
		return l;
	}
	
	public static void copy(InputStream paramInputStream,
			OutputStream paramOutputStream) throws IOException {
		byte[] arrayOfByte = new byte[BUFFER_SIZE];
		int i = 0;
		
		// Stops when read returns -1 at end of stream. Nothing is counted or flushed.
		while ((i = paramInputStream.read(arrayOfByte)) > 0) {
			paramOutputStream.write(arrayOfByte, 0, i);
		}
	}
	
	/**
	 * A null argument is ignored, and so is an IOException from close. Other exceptions still
	 * propagate.
	 */
	public static void closeQuietly(Closeable paramCloseable) {
		if (paramCloseable != null)
			try {
				paramCloseable.close();
				return;
			} catch (IOException localIOException) {
				return;
			}
	}
}
