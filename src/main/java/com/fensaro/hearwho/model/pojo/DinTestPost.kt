/*
 * Wraps a list of TestPostData entries under one tests property, which is required and non-null.
 */
package com.fensaro.hearwho.model.pojo

class DinTestPost(
        var tests: ArrayList<TestPostData>)
