package app.clock
