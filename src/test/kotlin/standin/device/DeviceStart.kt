package standin.device

// The start (README): surefire runs only test classes, so this names the device session for `-Dtest=DeviceStart`.
class DeviceStart : DeviceSession()
