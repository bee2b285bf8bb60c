package config

/** The app's configuration and launch state: the same object as app.config.AppConfig. */
typealias AppConfig = app.config.AppConfig
