package util

/** The DI module's name for app.service.AppService. */
typealias SettingsStore = app.service.AppService
