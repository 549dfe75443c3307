/*
 * Streams an image file as an upload body, either as its original bytes or as a JPEG re-encoding
 * of a downscaled decode. The constructor reads only the image header to pick the media type.
 * writeTo decodes the image, sets contentLength and copies the data to the sink in 2048-byte
 * reads, logging percent progress. close() sets a flag that writeTo checks before it starts and
 * after each read, so a write stops early.
 */
package com.valtefen.xsoft.x6.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.common.util.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 压缩过的照片request
 */

public class BitmapRequestBody extends RequestBody {
	private static final String TAG = "BitmapRequestBody";
	/**
	 * Stays -1 until writeTo runs, so until then contentLength() falls back to RequestBody's
	 * unknown-length default.
	 */
	private long contentLength = -1;
	private File file;
	private boolean isClose;
	private MediaType mediaType;
	private boolean mISendOrigin;
	private static final int SEGMENT_SIZE = 2048;

	public BitmapRequestBody(File file, boolean iSendOrigin) {
		mISendOrigin = iSendOrigin;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the header for outMimeType without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		this.file = file;
		this.mediaType = MediaType.parse(iSendOrigin ? options.outMimeType : "image/jpeg");
		Log.i(TAG, options.outMimeType + " " + file.getPath());
	}

	public BitmapRequestBody(File file) {
		this(file, false);
	}

	@Override
	public MediaType contentType() {
		return mediaType;
	}

	@Override
	public long contentLength() throws IOException {
		return this.contentLength == -1 ? super.contentLength() : contentLength;
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		if (isClose) {
			return;
		}

		Source source = null;

		if (mISendOrigin) {
			source = Okio.source(file);
			contentLength = file.length();

		} else {
			Bitmap bitmap = BitmapUtils.decodeBitmap(file.getPath(), 1920, 1920);
			if (bitmap != null) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// The JPEG is encoded at quality 80 in memory, and its byte count becomes
				// contentLength for the progress math.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				byte[] bytes = bos.toByteArray();
				contentLength = bytes.length;
				source = Okio.source(new ByteArrayInputStream(bytes));
				bitmap.recycle();
				bos.close();
			}
		}
		try {
			if (source != null) {
				long read;
				long total = 0;
				while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1 && !isClose) {
					total += read;
					sink.flush();

					// Example: total 4096 with contentLength 8192 gives 4096*100/8192 = 50.
					int progress = (int) (total * 100f / contentLength());
					Log.i(TAG, "total " + total + " " + contentLength() + " progress " + progress);
				}
			}
		} finally {
			Util.closeQuietly(source);
		}
	}

	public void close() {
		isClose = true;
	}
}
