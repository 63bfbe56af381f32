// Stand-in for the network library's response callback (com.blizzard.tool.network), which can't be had here.
package com.blizzard.tool.network.response;

/** Told the result of one request: its answer, or the error code and message. */
public interface IResponse {

    void onSuccess(Object response);

    void onFailure(String code, String message);
}
