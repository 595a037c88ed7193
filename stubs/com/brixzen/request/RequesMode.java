// Stand-in for com.brixzen.request, a library that no registry here serves.
package com.brixzen.request;

public enum RequesMode {
    Get, Post
}
