package com.tortator.police.rongmedia.bean;

/**
 * Per-category slot of MyNewsFirstFoldersActivity; only its no-argument constructor is used.
 */
public class SelectDto {
}
