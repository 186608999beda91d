/*
 * An empty class with no fields or methods, so it holds no request data.
 */
package com.tortator.police.rongmedia.model.request;

public class RequestEntity {}
