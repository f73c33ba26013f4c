/*
 * Empty common base that makes every output subclass Serializable without adding any state.
 */
package com.pelsavia.app.api.output;

import java.io.Serializable;

public class BaseOutput implements Serializable {
}
