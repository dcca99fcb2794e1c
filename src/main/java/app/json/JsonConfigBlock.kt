package app.json

// Builder settings applied to the JSON format.
internal val JsonConfigBlock: Re.i_2.() -> Unit = {
    a = true
    d = true
    l = true
    e = true
    f = false
    i = false
}
