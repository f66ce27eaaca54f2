package l7

/** The wrapper's request scope under the name GlideWrapper uses. */
typealias RequestManager = ImageRequestBuilder

/** One image request under the name GlideWrapper uses. */
typealias RequestBuilder<R> = ImageRequest<R>
