"""Writes each AAR's R class with only the resources its R.txt names, at the app's final values.

aapt's --extra-packages would give every library the app's whole R (hundreds of MB of sources);
a library's code reads only its own names. Arguments: the app's R.txt (aapt --output-text-symbols),
the output folder, then pairs of (library package, library R.txt)."""
import collections, os, sys

app_txt, out = sys.argv[1], sys.argv[2]
values = {}
for line in open(app_txt, encoding="utf-8"):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)
pairs = sys.argv[3:]
names = collections.defaultdict(dict)  # package -> (type, name) kept in order; AARs may share a package
for package, lib_txt in zip(pairs[0::2], pairs[1::2]):
    for line in open(lib_txt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            names[package][(parts[1], parts[2])] = None
        elif len(parts) == 4 and parts[2].endswith("_android_lStar"):
            # android:lStar (API 31) was dropped for aapt; its index is that of the library's own lStar,
            # which library code reads next when the android attribute is absent
            own = parts[2].replace("_android_lStar", "_lStar")
            if (parts[1], own) in values:
                values[(parts[1], parts[2])] = values[(parts[1], own)]
                names[package][(parts[1], parts[2])] = None
for package, keys in names.items():
    types = collections.OrderedDict()
    for rtype, name in keys:
        kind, value = values[(rtype, name)]
        types.setdefault(rtype, []).append(f"    public static final {kind} {name} = {value};")
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for rtype, fields in types.items():
            f.write(f"  public static final class {rtype} {{\n" + "\n".join(fields) + "\n  }\n")
        f.write("}\n")
