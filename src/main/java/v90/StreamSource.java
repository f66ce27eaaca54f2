/*
 * Holds a context and opens a stream through the subclass's createInputStream on first request,
 * reusing it until close drops it.
 */
package v90;

import android.content.Context;

import java.io.InputStream;

import w90.StreamUtils;

/**
 * Lazily opens an input stream and caches it until closed.
 */
@Deprecated
public abstract class StreamSource {

  public final Context context;
  public InputStream inputStream;

  public StreamSource(Context context) {
    this.context = context;
  }

  public InputStream getInputStream() {
    // If createInputStream returns null, the next call tries again.
    if (inputStream == null) {
      inputStream = createInputStream(context);
    }
    return inputStream;
  }

  public final void close() {
    StreamUtils.close(inputStream);
    // Clearing the field lets the next getInputStream open a fresh stream.
    inputStream = null;
  }

  public abstract InputStream createInputStream(Context context);
}
