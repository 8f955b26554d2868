package com.finance.softmint.aeps.model.yesbank;

public class YesBankResponse {
}
