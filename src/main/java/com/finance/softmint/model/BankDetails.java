package com.finance.softmint.model;

import java.io.Serializable;

public class BankDetails implements Serializable {
}
