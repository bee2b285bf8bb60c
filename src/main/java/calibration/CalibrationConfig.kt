package calibration

/** The calibration offsets live in app.config.AppConfig; this is its name for the noise meter. */
typealias CalibrationConfig = app.config.AppConfig
