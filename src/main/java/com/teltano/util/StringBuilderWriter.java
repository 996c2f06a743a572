package com.teltano.util;

import java.io.Writer;

/**
 * All writes go to one StringBuilder, which getBuilder exposes live, not as a copy.
 */
public class StringBuilderWriter extends Writer {
	private final StringBuilder builder;
	
	public StringBuilderWriter() {
		this.builder = new StringBuilder();
	}
	
	public StringBuilderWriter(int paramInt) {
		this.builder = new StringBuilder(paramInt);
	}
	
	/**
	 * A null builder falls back to a fresh empty one.
	 */
	public StringBuilderWriter(StringBuilder paramStringBuilder) {
		if (paramStringBuilder != null) {
			this.builder = paramStringBuilder;
			return;
		}
		this.builder = new StringBuilder();
	}
	
	@Override
	public Writer append(char paramChar) {
		this.builder.append(paramChar);
		return this;
	}
	
	@Override
	public Writer append(CharSequence paramCharSequence) {
		this.builder.append(paramCharSequence);
		return this;
	}
	
	@Override
	public Writer append(CharSequence paramCharSequence,
			int paramInt1, int paramInt2) {
		this.builder.append(paramCharSequence, paramInt1, paramInt2);
		return this;
	}
	
	/**
	 * close and flush do nothing, so writing after close still appends.
	 */
	@Override
	public void close() {
		
	}
	
	@Override
	public void flush() {
		
	}
	
	public StringBuilder getBuilder() {
		return this.builder;
	}
	
	@Override
	public void write(String paramString) {
		// A null string is skipped rather than appended as "null".
		if (paramString != null)
			this.builder.append(paramString);
	}
	
	@Override
	public void write(char[] paramArrayOfChar, int paramInt1,
			int paramInt2) {
		if (paramArrayOfChar != null)
			this.builder.append(paramArrayOfChar, paramInt1, paramInt2);
	}
	
	@Override
	public String toString() {
		return this.builder.toString();
	}
}
