package com.tortator.police.rongmedia.bean;

/**
 * Data of an add, modify, receipt or read reply; callers only check the reply code.
 */
public class CommonDataEntitle {
}
