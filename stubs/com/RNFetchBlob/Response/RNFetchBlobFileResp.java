package com.RNFetchBlob.Response;

/**
 * Stand-in for React Native fetch-blob's file response body (not served by a registry): the agent
 * subclasses it to track a response body, so it is just an OkHttp ResponseBody here.
 */
public abstract class RNFetchBlobFileResp extends okhttp3.ResponseBody {
}
