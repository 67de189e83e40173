// Stand-in for levylin's loader library (com.levylin.lib.net): the back end answered, but with a failure code.
package com.levylin.lib.net.exception;

public class ResponseException extends Exception {

    public ResponseException(String message) {
        super(message);
    }
}
