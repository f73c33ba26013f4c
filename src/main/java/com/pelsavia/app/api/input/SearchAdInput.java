package com.pelsavia.app.api.input;

/**
 * 搜索广告入参
 **/
public class SearchAdInput extends BaseInput {
	/**
	 * 关键词
	 */
	private String keyWord;

	/**
	 * value
	 */
	private String value;

	/**
	 * 获取 关键词
	 */
	public String getKeyWord() {
		return keyWord;
	}

	/**
	 * 获取 value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 设置 关键词
	 */
	public void setKeyWord(String keyWord) {
		// Stored as given with no trimming or null check, so keyWord and value may be null when
		// not sent.
		this.keyWord = keyWord;
	}

	/**
	 * 设置 value
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
