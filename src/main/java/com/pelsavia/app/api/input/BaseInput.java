package com.pelsavia.app.api.input;

import java.io.Serializable;

/**
 * 这个BaseInput不是抽象的基类之类的
 */
public class BaseInput implements Serializable {
}
