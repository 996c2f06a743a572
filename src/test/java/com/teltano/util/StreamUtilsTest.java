/*
 * Checks StreamUtils' UTF-8 reading, its char and byte copies, closeQuietly and
 * StringBuilderWriter. The text mixes ASCII with two-byte and three-byte UTF-8 characters, so
 * wrong decoding or a multi-byte sequence split at a buffer edge would change the output, which is
 * always compared with the input exactly.
 */
package com.teltano.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StreamUtilsTest {
	// Longer than the 4096-char buffer, so the copy loops run more than once.
	private static final String TEXT = "Grüße, 世界! ".repeat(500);

	@Test
	public void readToStringDecodesUtf8() throws IOException {
		byte[] bytes = TEXT.getBytes(StandardCharsets.UTF_8);
		assertEquals(TEXT, StreamUtils.readToString(new ByteArrayInputStream(bytes)));
	}

	@Test
	public void copyReaderToWriterReturnsCount() throws IOException {
		StringWriter out = new StringWriter();
		// The returned count is in chars, not bytes: 5500 here.
		assertEquals(TEXT.length(), StreamUtils.copy(new StringReader(TEXT), out));
		assertEquals(TEXT, out.toString());
	}

	@Test
	public void copyInputStreamToOutputStream() throws IOException {
		byte[] bytes = TEXT.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamUtils.copy(new ByteArrayInputStream(bytes), out);
		assertArrayEquals(bytes, out.toByteArray());
	}

	@Test
	public void closeQuietlyIgnoresNullAndIOException() {
		boolean[] closed = new boolean[1];
		// A null argument must be ignored without throwing, and an IOException from close must be
		// swallowed; the flag proves close really ran.
		StreamUtils.closeQuietly(null);
		StreamUtils.closeQuietly(new Closeable() {
			@Override
			public void close() throws IOException {
				closed[0] = true;
				throw new IOException("close failed");
			}
		});
		assertTrue(closed[0]);
	}

	@Test
	public void stringBuilderWriterSkipsNullAndKeepsBuilderLive() {
		StringBuilderWriter writer = new StringBuilderWriter();
		// Taken before any write, so the assert needs the live buffer, not a snapshot.
		StringBuilder builder = writer.getBuilder();
		writer.write("Grüße");
		// A null string must be skipped, not written as text.
		writer.write((String) null);
		writer.write(" 世界");
		assertEquals("Grüße 世界", builder.toString());
	}
}
