package com.tortator.police.rongmedia.model.response;

/**
 * Reply of a paged list; data holds one page.
 */
public class PagingEntity<T> extends BaseResponse<T> {
}
