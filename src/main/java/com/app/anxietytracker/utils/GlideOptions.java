package com.app.anxietytracker.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that {@link GlideRequests} keeps as its defaults. It adds nothing to
 * {@link RequestOptions}; apply(), clone() and the setters return this same type.
 */
public final class GlideOptions extends RequestOptions {
}
