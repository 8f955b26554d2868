/*
 * Callback that receives the data part of a new mini-statement response.
 */
package com.finance.softmint.mini_statement;

import com.finance.softmint.mini_statement.models.NewResponse.NewMiniStatementResponse;

public interface IMiniStatementResponse {
    void getResponse(NewMiniStatementResponse.DataEntity response);
}
