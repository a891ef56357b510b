"""Fits an AAR's res folder to aapt v1: each @macro/x becomes the macro's value and the <macro> elements go;
fraction and plain-number dimens become items of that format; @id/x references in layouts become @+id/x (aapt v1 does not resolve ids declared later in a file)."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macros = {}
for path in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()))
for path in files:
    text = original = open(path, encoding="utf-8").read()
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for _ in range(5):  # macros may name other macros
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    if "/layout" in path:
        text = text.replace('"@id/', '"@+id/')
    if text != original:
        open(path, "w", encoding="utf-8").write(text)
