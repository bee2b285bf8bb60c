package util

/** The profile screen's name for app.service.AppService. */
typealias LanguageUtils = app.service.AppService
