package com.tortator.police.rongmedia.bean;

/**
 * Culture works detail as the article viewer reads it; the same record as ExcellentDetail.
 */
public class WenyiDocumentBean extends ExcellentDetail {
}
