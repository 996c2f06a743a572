/*
 * In-memory Writer that appends everything into a StringBuilder. Writer's inherited write(int) and
 * write(char[]) reach the overridden write(char[], int, int).
 */
package com.teltano.util;

import java.io.Writer;

public class StringBuilderWriter extends Writer {
	private final StringBuilder builder;
	
	public StringBuilderWriter() {
		this.builder = new StringBuilder();
	}
	
	public StringBuilderWriter(int capacity) {
		this.builder = new StringBuilder(capacity);
	}
	
	/**
	 * A null builder falls back to a new empty one, so the field is never null.
	 */
	public StringBuilderWriter(StringBuilder builder) {
		if (builder != null) {
			this.builder = builder;
			return;
		}
		this.builder = new StringBuilder();
	}
	
	@Override
	public Writer append(char c) {
		this.builder.append(c);
		return this;
	}
	
	@Override
	public Writer append(CharSequence csq) {
		this.builder.append(csq);
		return this;
	}
	
	@Override
	public Writer append(CharSequence csq,
			int start, int end) {
		this.builder.append(csq, start, end);
		return this;
	}
	
	/**
	 * close and flush do nothing, so the writer stays usable after close().
	 */
	@Override
	public void close() {
		
	}
	
	@Override
	public void flush() {
		
	}
	
	/**
	 * Returns the live builder, so edits to it change what toString() yields.
	 */
	public StringBuilder getBuilder() {
		return this.builder;
	}
	
	@Override
	public void write(String str) {
		// A null string is ignored instead of throwing.
		if (str != null)
			this.builder.append(str);
	}
	
	@Override
	public void write(char[] chars, int offset,
			int length) {
		// A null array is ignored, but an offset or length out of range still throws from
		// StringBuilder.append.
		if (chars != null)
			this.builder.append(chars, offset, length);
	}
	
	@Override
	public String toString() {
		return this.builder.toString();
	}
}
