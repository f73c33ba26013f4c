package com.pelsavia.app.base.vo;

import java.io.Serializable;

public class SupportCountryOutput implements Serializable {
}
