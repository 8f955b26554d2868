package com.finance.softmint.model.p2a;

public class P2ATranferReport {
}
